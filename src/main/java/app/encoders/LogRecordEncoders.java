/*
 * Registers with an EncoderConfig one encoder for LoggedRecord, which writes its details under tag
 * 1, and one for EventDetails, which writes its json flag under tag 1. With ProtobufEncoderContext
 * the details become a nested length-delimited field and the flag a varint.
 */
package app.encoders;

import java.util.Collections;
import serialization.EncoderConfig;
import serialization.EncoderContext;

/**
 * Registers the encoders of the logged record and its details.
 */
public final class LogRecordEncoders {
    public static final LogRecordEncoders INSTANCE = new LogRecordEncoders();
    private static final serialization.FieldDescriptor DETAILS = field("details", 1);
    /**
     * Both descriptors use tag 1, but in different messages, so their keys never meet.
     */
    private static final serialization.FieldDescriptor JSON = field("json", 1);

    private static serialization.FieldDescriptor field(String name, int tag) {
        return new serialization.FieldDescriptor(name, FieldProperties.unmodifiableCopy(Collections.singletonMap(ProtoField.class, new ProtoField(tag, Encoding.DEFAULT))));
    }

    public final void configure(EncoderConfig config) {
        config.registerEncoder(LoggedRecord.class, (value, context) -> ((EncoderContext) context).add(DETAILS, ((LoggedRecord) value).details));
        config.registerEncoder(EventDetails.class, (value, context) -> ((EncoderContext) context).add(JSON, ((EventDetails) value).json));
    }
}
