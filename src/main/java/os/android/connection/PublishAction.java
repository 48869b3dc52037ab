/*
 * Captures the arguments of a publish so the call can run later as a Kotlin Function0; invoke
 * passes them unchanged to the service's publish2 and returns Unit.
 */
package os.android.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishAction implements Function0<Unit> {
    public final OSConnectionService service;
    public final String topic;
    public final String payload;
    public final int qos;
    public final boolean retained;

    /**
     * 构造发布消息的待执行动作
     *
     * @param service 连接服务实例
     * @param topic 主题
     * @param payload 消息内容
     * @param qos 服务质量
     * @param retained 是否保留消息
     */
    public PublishAction(OSConnectionService service, String topic, String payload, int qos, boolean retained) {
        this.service = service;
        this.topic = topic;
        this.payload = payload;
        this.qos = qos;
        this.retained = retained;
    }

    @Override
    public final Unit invoke() {
        // publish2 runs on whichever thread calls invoke, because this class adds no scheduling of
        // its own.
        service.publish2(topic, payload, qos, retained);
        return Unit.INSTANCE;
    }
}
