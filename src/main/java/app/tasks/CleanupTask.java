/*
 * Runnable that, when run, sets the service held for a worker's client to null.
 */
package app.tasks;

public final class CleanupTask implements Runnable {

    public final Worker target;

    public CleanupTask(Worker worker) {
        this.target = worker;
    }

    @Override
    public final void run() {
        // The service is set to null first, and only then is the disconnect handler called for the
        // same client.
        TaskHelper.setService(target.client, (RemoteService) null);
        TaskHelper.onServiceDisconnected(target.client);
    }

}
