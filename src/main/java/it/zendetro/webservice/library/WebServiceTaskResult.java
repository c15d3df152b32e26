package it.zendetro.webservice.library;

public class WebServiceTaskResult<T> {

    private boolean completedWithoutError;
    private T data;
    private String messageForUser;

    public WebServiceTaskResult(T data) {
        this(true, data, null);
    }

    private WebServiceTaskResult(boolean completedWithoutError, T data, String messageForUser) {
        this.completedWithoutError = completedWithoutError;
        this.data = data;
        this.messageForUser = messageForUser;
    }

    public static <T> WebServiceTaskResult<T> success() {
        return new WebServiceTaskResult<T>(true, null, null);
    }

    /**
     * The text is both the data and the message for the user.
     */
    public static WebServiceTaskResult<String> success(String message) {
        return new WebServiceTaskResult<String>(true, message, message);
    }

    public static <T> WebServiceTaskResult<T> fail(String messageForUser) {
        return new WebServiceTaskResult<T>(false, null, messageForUser);
    }

    public boolean isCompletedWithoutError() {
        return completedWithoutError;
    }

    public T getData() {
        return data;
    }

    public String getMessageForUser() {
        return messageForUser;
    }
}
