/*
 * Sends log events through a transport runtime. The constructor initializes TransportRuntime, gets
 * a factory for CctDestination, and wraps transport providers in Lazy holders. The JSON holder is
 * created only when the destination lists "json". send picks a holder by logFormatVersion, where 0
 * means JSON and any other value means protobuf. encodeToBytes then fills in the event details,
 * serializes the record with the encoders that LogRecordEncoders registers, and wraps the bytes in
 * a VERY_LOW priority Event.
 */
package app.encoders;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import inject.Lazy;
import transport.CctDestination;
import transport.Event;
import transport.Priority;
import transport.Transport;
import transport.TransportRuntime;

/**
 * Sends log events as JSON or as protobuf bytes, chosen for each event by config.logFormatVersion().
 */
public final class LogTransport implements LogEventSender {
    /**
     * Stays null when the destination lacks JSON support; send then drops version-0 events.
     */
    public Lazy jsonTransport;
    /**
     * Always created in the constructor and used for every version other than 0.
     */
    public final Lazy protoTransport;
    /**
     * Queried on every send and every encode, so the chosen format can differ from one event to
     * the next.
     */
    public final LogSettings config;

    public LogTransport(Context context, LogSettings config) {
        CctDestination destination =
                CctDestination.INSTANCE;

        // The config is stored first, before the runtime and transports are set up.
        this.config = config;
        // The runtime is initialized from the context before getInstance() supplies the transport factory
        // below.
        TransportRuntime.initialize(context);
        // Both providers below share this one factory.
        transport.TransportSource transportFactory = TransportRuntime.getInstance().newFactory(destination);
        // the JSON transport exists only when the destination supports the "json" encoding
        if (CctDestination.SUPPORTED_FORMATS.contains(new wire.PayloadFormat("json"))) {
            jsonTransport = new Lazy<>(new JsonTransportProvider(transportFactory));
        }
        protoTransport = new Lazy<>(new TransportProvider(transportFactory, 0));
    }

    public static Event encodeToBytes(LogSettings config, LogEvent logEvent) {
        byte[] bytes;
        LogEventBuilder event = (LogEventBuilder) logEvent;
        int version = config.logFormatVersion();
        // set when version is 0, the JSON format
        event.details.json = 1 == (version ^ 1);
        EventDetailsBuilder details = event.details;
        // g is set to FALSE on the builder before the details are turned into the EventDetails
        // stored on the record.
        details.g = Boolean.FALSE;
        event.record.details = new EventDetails(details);
        EventPreparation.prepare();
        if (version == 0) {
            LoggedRecord payload = new LoggedRecord(event.record);
            serialization.json.JsonEncoderConfig jsonBuilder = new serialization.json.JsonEncoderConfig();
            LogRecordEncoders.INSTANCE.configure(jsonBuilder);
            // This is set after configure(), so it overrides whatever value configure() chose.
            jsonBuilder.ignoreNullValues = true;
            StringWriter stringWriter = new StringWriter();
            try {
                serialization.json.JsonEncoderContext jsonWriter = new serialization.json.JsonEncoderContext(
                        stringWriter,
                        jsonBuilder.objectEncoders,
                        jsonBuilder.valueEncoders,
                        jsonBuilder.fallbackEncoder,
                        jsonBuilder.ignoreNullValues);
                jsonWriter.openObject(payload);
                jsonWriter.closeObject();
                // The flush comes before stringWriter.toString() so that output still held in the
                // writer is included in the string.
                jsonWriter.writer.flush();
            } catch (IOException e) {
            }
            // If an IOException was caught above, the text written up to that point is encoded
            // instead.
            try {
                bytes = stringWriter.toString().getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                // The checked UnsupportedEncodingException is rethrown as an unchecked exception,
                // so send declares no checked exceptions.
                throw new UnsupportedOperationException(
                        "Failed to covert logging to UTF-8 byte array",
                        e);
            }

        } else {
            LoggedRecord payload = new LoggedRecord(event.record);
            ProtobufEncoderConfig protoBuilder = new ProtobufEncoderConfig();
            LogRecordEncoders.INSTANCE.configure(protoBuilder);
            // The context receives copies of the builder's encoder maps rather than the builder's
            // own maps.
            HashMap encoders = new HashMap<>(protoBuilder.objectEncoders);
            HashMap valueEncoders = new HashMap<>(protoBuilder.valueEncoders);
            MissingEncoder fallbackEncoder = protoBuilder.fallbackEncoder;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                ProtobufEncoderContext dataEncoder = new ProtobufEncoderContext(byteArrayOutputStream, encoders, valueEncoders, fallbackEncoder);
                // With no encoder registered for LoggedRecord, this path throws serialization.EncodingException.
                serialization.Encoder objectEncoder = (serialization.ValueEncoder) encoders.get(LoggedRecord.class);
                if (objectEncoder != null) {
                    objectEncoder.encode(payload, dataEncoder);
                } else {
                    throw new serialization.EncodingException("No encoder for " + LoggedRecord.class);
                }
            } catch (IOException e) {

            }
            // Whatever reached the stream is returned, including partial output if an IOException
            // was caught.
            bytes = byteArrayOutputStream.toByteArray();

        }
        // Both formats end up as raw bytes in an Event with VERY_LOW priority.
        return new Event<>(
                bytes,
                Priority.VERY_LOW);
    }

    @Override
    public final void send(LogEvent logEvent) {
        Lazy transport;


        // Version 0 selects JSON. When no JSON transport exists, the method returns before any
        // encoding work is done.
        if (config.logFormatVersion() == 0) {
            transport = jsonTransport;
            if (transport == null) {return;}
        }
        else { transport = protoTransport; }
        // The Lazy holder supplies the transport on demand; its result is cast to Transport.
        Transport sender = (Transport) transport.get();
        // encodeToBytes reads logFormatVersion again to choose the byte format.
        sender.send(encodeToBytes(config,logEvent));

    }
}
