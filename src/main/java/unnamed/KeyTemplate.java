/*
 * Message with three fields (version, keyValue and params) built around one shared default
 * instance. Builders, parsing and the parser itself all start from that default. dynamicMethod
 * maps request indexes from RuntimeHelpers.methodIndex to a new instance, a builder, the default,
 * the lazily made parser or the field table. An unset params reads as the default KeyParams.
 */
package unnamed;

public final class KeyTemplate extends LiteMessage {
	/**
	 * Wire field numbers: version is 1, keyValue 2, params 3.
	 */
	public static final int KEY_VALUE_FIELD_NUMBER = 2;
	public static final int PARAMS_FIELD_NUMBER = 3;
	public static final int VERSION_FIELD_NUMBER = 1;
	private static final KeyTemplate DEFAULT_INSTANCE;
	private static volatile MessageParser PARSER;
	private int bitField0_;
	private KeyParams params_;
	private int version_;
	private ByteStringValue keyValue_ = ByteStringValue.EMPTY;

	static {
		KeyTemplate keyTemplate = new KeyTemplate();
		DEFAULT_INSTANCE = keyTemplate;
		LiteMessage.registerDefaultInstance(KeyTemplate.class, keyTemplate);
	}

	public static KeyTemplateBuilder newBuilder() {
		return (KeyTemplateBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static KeyTemplate parseFrom(ByteStringValue keyValue, ExtensionRegistryRef extensionRegistry) throws ProtoParseException {
		return (KeyTemplate) LiteMessage.parseFrom(DEFAULT_INSTANCE, keyValue, extensionRegistry);
	}

	public static MessageParser parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	public final int getVersion() {
		return this.version_;
	}

	public final void setKeyValue(LiteralByteStringValue keyValue) {
		this.keyValue_ = keyValue;
	}

	public final void setParams(KeyParams params) {
		this.params_ = params;
		// Bit 0 of bitField0_ records that params was set.
		this.bitField0_ |= 1;
	}

	@Override
	public final Object dynamicMethod(int state) {
		switch (RuntimeHelpers.methodIndex(state)) {
			case 0:
				return (byte) 1;
			case 2:
				// bitField0_ comes first, then the fields in field-number order.
				Object[] fields = new Object[]{"bitField0_", "version_", "keyValue_", "params_"};
				return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
			case 3:
				return new KeyTemplate();
			case 4:
				return new KeyTemplateBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// The parser is made lazily with double-checked locking. PARSER is volatile, so a
				// parser published under the lock is seen by other threads.
				MessageParser parser = PARSER;
				if (parser == null) {
					synchronized (KeyTemplate.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultMessageParser();
							PARSER = parser;
						}
					}
				}
				return parser;
			default:
				// Any other index ends in a NullPointerException, from throwing null.
				throw null;
		}
	}

	public final ByteStringValue getKeyValue() {
		return this.keyValue_;
	}

	public final KeyParams getParams() {
		KeyParams params = this.params_;
		// An unset params reads as the KeyParams default instance, never null.
		return params == null ? KeyParams.getDefaultInstance() : params;
	}
}
