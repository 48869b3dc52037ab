package os.android.connection;

import common.VoidResult;
import functions.Invokable;

/**
 * Deferred subscribe that forwards topic and qos to the service when invoked.
 */
public final class SubscribeAction implements Invokable {
    public SubscribeAction(OSConnectionService service, String topic, int qos) {
        this.service = service;
        this.topic = topic;
        this.qos = qos;
    }

    @Override
    public final Object invoke() {
        service.subscribe2(topic, qos);
        return VoidResult.INSTANCE;
    }

    public final OSConnectionService service;
    public final int qos;
    public final String topic;
}
