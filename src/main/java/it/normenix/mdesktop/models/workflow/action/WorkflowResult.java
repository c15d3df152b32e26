/*
 * Outcome of a workflow action, decoded from the server's integer result code.
 */
package it.normenix.mdesktop.models.workflow.action;

public enum WorkflowResult {

    COMPLETED,
    SUSPENDED_USER,
    SUSPENDED_SYSTEM,
    COMPLETED_NEED_RESYNC,
    FAILED;

    public static WorkflowResult getResultFromCode(int code) {
        // Any unlisted code, such as 3 or -1, falls through to FAILED.
        switch (code) {
            case 0: return COMPLETED;
            case 1: return SUSPENDED_USER;
            case 2: return SUSPENDED_SYSTEM;
            case 4: return COMPLETED_NEED_RESYNC;
        }

        return FAILED;
    }
}
