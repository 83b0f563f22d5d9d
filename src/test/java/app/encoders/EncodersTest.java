/*
 * Checks the log encoders and transports. A FrameInfo must encode to fixed protobuf bytes.
 * LogTransport picks its JSON or protobuf transport from a version supplier. TransportProvider
 * picks a format and converter from its kind. The transports' sent lists record each payload so
 * that the tests can read it back.
 */
package app.encoders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import inject.Lazy;
import jsonformat.JsonConverter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import protoformat.ProtoConverter;
import transport.CctDestination;
import transport.Transport;
import transport.TransportSource;

@RunWith(RobolectricTestRunner.class)
public class EncodersTest {
    /**
     * Both transports sit behind Lazy, and their get result is cast so that its sent list can be
     * read.
     */
    private static Transport sender(Lazy transport) {
        return (Transport) transport.get();
    }

    @Test
    public void frameInfoEncoderWritesItsSevenFieldsInTagOrder() throws Exception {
        // Each field gets a distinct value, so a field written under the wrong tag or in the wrong
        // order changes the bytes.
        FrameInfo frame = new FrameInfo();
        frame.durationMs = 300L;
        frame.imageSource = 1;
        frame.imageFormat = 2;
        frame.imageByteSize = 3;
        frame.imageWidth = 4;
        frame.imageHeight = 5;
        frame.rotationDegrees = 6;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The two empty maps and MissingEncoder mean no other registered encoder takes part. The
        // output comes only from FrameInfoEncoder.
        FrameInfoEncoder.INSTANCE.encode(frame, new ProtobufEncoderContext(out, new HashMap(), new HashMap(), new MissingEncoder()));
        assertArrayEquals(new byte[] {8, (byte) 0xac, 2, 16, 1, 24, 2, 32, 3, 40, 4, 48, 5, 56, 6}, out.toByteArray());
    }

    @Test
    public void logTransportSendsJsonForVersionZeroAndProtobufOtherwise() {
        // The supplier returns 0, which selects the JSON path.
        LogTransport json = new LogTransport(RuntimeEnvironment.getApplication(), () -> 0);
        json.send(new LogEventBuilder());
        assertEquals("{\"details\":{\"json\":true}}", new String(sender(json.jsonTransport).sent.get(0)));
        assertTrue(sender(json.protoTransport).sent.isEmpty());

        // A non-zero version, here 2, selects the protobuf path and leaves the JSON transport
        // unused.
        LogTransport proto = new LogTransport(RuntimeEnvironment.getApplication(), () -> 2);
        proto.send(new LogEventBuilder());
        assertArrayEquals(new byte[] {10, 2, 8, 0}, sender(proto.protoTransport).sent.get(0));
        assertTrue(sender(proto.jsonTransport).sent.isEmpty());

        // With the JSON transport gone, a version-0 send does not fall back to protobuf; nothing
        // is sent.
        json.jsonTransport = null;
        json.send(new LogEventBuilder());
        assertTrue(sender(json.protoTransport).sent.isEmpty());
    }

    @Test
    public void transportProviderUsesProtoForKindZeroAndJsonOtherwise() {
        TransportSource source = new TransportSource(CctDestination.SUPPORTED_FORMATS);
        // Kind 0 gives the proto format and converter. Any other kind, 3 here, gives JSON.
        Transport proto = (Transport) new TransportProvider(source, 0).get();
        Transport json = (Transport) new TransportProvider(source, 3).get();
        assertEquals("proto", proto.format.name);
        assertSame(ProtoConverter.CONVERTER, proto.converter);
        assertEquals("json", json.format.name);
        assertSame(JsonConverter.CONVERTER, json.converter);
    }
}
