/*
 * Holds a topic and QoS so a subscribe can run later as a Kotlin Function0; invoke calls the
 * service's subscribe2 with them and returns Unit.
 */
package os.android.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscribeAction implements Function0<Unit> {
    public SubscribeAction(OSConnectionService service, String topic, int qos) {
        this.service = service;
        this.topic = topic;
        this.qos = qos;
    }

    @Override
    public final Unit invoke() {
        service.subscribe2(topic, qos);
        return Unit.INSTANCE;
    }

    public final OSConnectionService service;
    public final int qos;
    public final String topic;
}
