package unnamed;

public final class ProtoRecord extends ProtoMessage {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        ProtoMessage.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) throws ProtoParseException {
        ProtoMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override
    public final Object dynamicMethod(int i) {
        int method = RegexHelper.methodIndex(i);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        }
        if (method == 3) {
            return new ProtoRecord();
        }
        if (method == 4) {
            return new SwitchedNodeHolder(DEFAULT_INSTANCE, 0);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            throw null;
        }
        MessageParser parser = PARSER;
        if (parser != null) {
            return parser;
        }
        synchronized (ProtoRecord.class) {
            parser = PARSER;
            if (parser == null) {
                parser = new DefaultMessageParser();
                PARSER = parser;
            }
        }
        return parser;
    }
}
