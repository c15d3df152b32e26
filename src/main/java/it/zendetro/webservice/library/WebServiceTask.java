package it.zendetro.webservice.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs its operations in order on a background thread, stopping at the first failure, and hands
 * the result to the listener on the main thread. Tasks run one at a time, as AsyncTask.execute does.
 */
public class WebServiceTask {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WebServiceTask");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final List<Operation> operations;
    private final Context context;
    private final boolean showDialog;
    private WebServiceTaskListener listener;

    public WebServiceTask(Operation operation, Context context) {
        this(operation, context, true);
    }

    public WebServiceTask(Operation operation, Context context, boolean showDialog) {
        this(Collections.singletonList(operation), context, showDialog);
    }

    public WebServiceTask(List<Operation> operations, Context context, boolean showDialog) {
        this.operations = new ArrayList<>(operations);
        this.context = context;
        this.showDialog = showDialog && context != null;
    }

    public void setWebServiceTaskListener(WebServiceTaskListener listener) {
        this.listener = listener;
    }

    public void execute() {
        if (showDialog) {
            WebService.getInstance().showDialog(context);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                WebServiceTaskResult result = null;
                WebServiceSyncTask syncTask = new WebServiceSyncTask();
                for (Operation operation : operations) {
                    result = syncTask.getResult(operation);
                    if (result == null || !result.isCompletedWithoutError()) {
                        break;
                    }
                }
                final WebServiceTaskResult finalResult = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (showDialog) {
                            WebService.getInstance().hideDialog();
                        }
                        if (listener != null) {
                            listener.onWebServiceTaskCompletato(finalResult);
                        }
                    }
                });
            }
        });
    }
}
