package unnamed;

public final class ProtoDataMessage extends mi2 {
    private static volatile wz4 PARSER;
    private static final ProtoDataMessage DEFAULT_INSTANCE = new ProtoDataMessage();

    static {
        mi2.j(ProtoDataMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.b();
    }

    @Override
    public final Object c(int methodToInvoke) {
        switch (vu4.B(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                ProtoDataMessage protoDataMessage = DEFAULT_INSTANCE;
                return new uf5(protoDataMessage, "\u0000\u0000", null);
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                wz4 parser = PARSER;
                if (parser == null) {
                    wz4 created;
                    synchronized (ProtoDataMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new fi2();
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                w83.h();
                return null;
        }
    }
}
