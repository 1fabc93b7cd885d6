package icdevice.manager.task.event.worker.model.publish;

/**
 * Base type of the payloads carried by worker publish events.
 */
public class WorkerPublishModel {
}
