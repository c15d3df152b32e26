package it.normenix.mdesktop.viewmodels;

/**
 * Result of one page request: how many rows it stored and whether it was the last page.
 */
public class PaginatedResponseViewModel {
    private int size;
    private boolean lastPage;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
