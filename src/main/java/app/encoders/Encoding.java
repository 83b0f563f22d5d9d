/*
 * ProtobufEncoderContext never reads this value, and only one constant exists.
 */
package app.encoders;

/**
 * How a ProtoField's integers are written; DEFAULT is a plain varint.
 */
public enum Encoding {
    DEFAULT
}
