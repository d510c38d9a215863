/*
 * Protocol-buffer style message with three repeated sub-message lists (rules, conditions, actions)
 * and two optional singular sub-messages (settings, options). The stream constructor decodes wire
 * tags into these fields, collects unrecognized ones into unknownFields and then freezes the
 * lists. getSerializedSize and writeTo walk the fields in the same field-number order, 3, 4, 5,
 * 30, 32, followed by extensions and unknown fields. The results of getSerializedSize and
 * isInitialized are memoized, which relies on the fields not changing once the message is built.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsMessage extends GeneratedMessage {
    public static final SettingsMessage DEFAULT_INSTANCE;
    public static final MessageCache FIELD_CACHE = new MessageCache(16);
    public List actions_;
    public List conditions_;
    /**
     * Presence bits for the singular fields: 1 means settings_ was read and 2 means options_ was.
     * Size and write include a singular field only when its bit is set.
     */
    public int bitField0_;
    public List rules_;
    public Options options_;
    public Settings settings_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;
    public final UnknownFieldSet unknownFields;

    /**
     * Leaves the lists and sub-messages null. The static initializer fills them in after calling
     * this constructor.
     */
    public SettingsMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    /**
     * Takes its unknown fields from the builder. The other fields are not assigned in this
     * constructor.
     */
    public SettingsMessage(SettingsMessageBuilder settingsMessageBuilder) {
        super(settingsMessageBuilder);
        this.unknownFields = settingsMessageBuilder.unknownFields;
    }

    /**
     * Starts every field at its default, so absent fields read as empty lists or default
     * sub-messages. It then loops over tags until readTag returns 0 (end of input) or
     * parseUnknownField returns false.
     */
    public SettingsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        List emptyList = Collections.emptyList();
        this.rules_ = emptyList;
        this.conditions_ = emptyList;
        this.actions_ = emptyList;
        this.settings_ = Settings.DEFAULT_INSTANCE;
        this.options_ = Options.DEFAULT_INSTANCE;
        // Unknown fields are re-encoded into this builder through a CodedOutputStream, so they
        // survive a later writeTo.
        UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
        CodedOutputStream newInstance = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
        boolean z = false;
        // Local bits for the repeated fields: 1 for rules, 2 for conditions, 4 for actions. A set
        // bit means that field received its own mutable ArrayList during this parse.
        int i = 0;
        while (!z) {
            try {
                try {
                    // A tag is the field number shifted left by three plus the wire type. For
                    // example, 26 is field 3 with length-delimited type 2 (3*8+2), and likewise
                    // 34, 42, 242 and 258 are fields 4, 5, 30 and 32.
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        if (readTag == 26) {
                            // On the first rule, the shared immutable empty list is swapped for a
                            // fresh ArrayList; later rules reuse that list. Conditions and actions
                            // follow the same pattern with bits 2 and 4.
                            if ((i & 1) != 1) {
                                this.rules_ = new ArrayList();
                                i |= 1;
                            }
                            this.rules_.add(input.readMessage(Rule.PARSER, extensionRegistry));
                        } else if (readTag != 34) {
                            if (readTag != 42) {
                                if (readTag == 242) {
                                    SettingsBuilder newBuilder = null;
                                    // If settings already appeared, the new occurrence is merged
                                    // into the earlier value instead of replacing it, following
                                    // the protobuf rule for a singular message field seen twice.
                                    if ((this.bitField0_ & 1) == 1) {
                                        Settings settings = this.settings_;
                                        settings.getClass();
                                        newBuilder = Settings.newBuilder(settings);
                                    }
                                    Settings settings2 = (Settings) input.readMessage(Settings.PARSER, extensionRegistry);
                                    this.settings_ = settings2;
                                    if (newBuilder != null) {
                                        newBuilder.mergeFrom(settings2);
                                        this.settings_ = newBuilder.build();
                                    }
                                    this.bitField0_ |= 1;
                                } else if (readTag == 258) {
                                    OptionsBuilder optionsBuilder = null;
                                    // Same merge rule as for settings. The builder starts with an
                                    // empty item list and is seeded from the earlier options
                                    // before the new value is merged in.
                                    if ((this.bitField0_ & 2) == 2) {
                                        Options options2 = this.options_;
                                        options2.getClass();
                                        optionsBuilder = new OptionsBuilder(2);
                                        optionsBuilder.items = Collections.emptyList();
                                        optionsBuilder.mergeFrom(options2);
                                    }
                                    Options options3 = (Options) input.readMessage(Options.PARSER, extensionRegistry);
                                    this.options_ = options3;
                                    if (optionsBuilder != null) {
                                        optionsBuilder.mergeFrom(options3);
                                        this.options_ = optionsBuilder.build();
                                    }
                                    this.bitField0_ |= 2;
                                } else if (!parseUnknownField(input, newInstance, extensionRegistry, readTag)) {
                                    z = true;
                                }
                            } else {
                                if ((i & 4) != 4) {
                                    this.actions_ = new ArrayList();
                                    i |= 4;
                                }
                                this.actions_.add(input.readMessage(Action.PARSER, extensionRegistry));
                            }
                        } else {
                            if ((i & 2) != 2) {
                                this.conditions_ = new ArrayList();
                                i |= 2;
                            }
                            this.conditions_.add(input.readMessage(Condition.PARSER, extensionRegistry));
                        }
                    } else {
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partially read message is attached to the exception, so the caller can
                    // see what was decoded before the failure.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    // Plain I/O errors are rethrown as InvalidProtocolBufferException, which also
                    // carries the partial message.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                    invalidProtocolBufferException.unfinishedMessage = this;
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable th) {
                // This cleanup runs on any failure too. Even a partial message gets read-only
                // lists and built unknown fields before the throwable is rethrown.
                if ((i & 1) == 1) {
                    this.rules_ = Collections.unmodifiableList(this.rules_);
                }
                if ((i & 2) == 2) {
                    this.conditions_ = Collections.unmodifiableList(this.conditions_);
                }
                if ((i & 4) == 4) {
                    this.actions_ = Collections.unmodifiableList(this.actions_);
                }
                // Flush errors are ignored. The finally block still builds unknownFields, so the
                // final field is assigned on every path.
                try {
                    newInstance.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownFieldSetBuilder.build();
                }
                finishMessage();
                throw th;
            }
        }
        // Only lists this parse created are wrapped. Untouched lists are still the immutable empty
        // list.
        if ((i & 1) == 1) {
            this.rules_ = Collections.unmodifiableList(this.rules_);
        }
        if ((i & 2) == 2) {
            this.conditions_ = Collections.unmodifiableList(this.conditions_);
        }
        if ((i & 4) == 4) {
            this.actions_ = Collections.unmodifiableList(this.actions_);
        }
        try {
            newInstance.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownFieldSetBuilder.build();
        }
        finishMessage();
    }

    static {
        // The no-argument constructor leaves the fields null, so the default instance gets empty
        // lists and default sub-messages here.
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        List emptyList = Collections.emptyList();
        settingsMessage.rules_ = emptyList;
        settingsMessage.conditions_ = emptyList;
        settingsMessage.actions_ = emptyList;
        settingsMessage.settings_ = Settings.DEFAULT_INSTANCE;
        settingsMessage.options_ = Options.DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return SettingsMessageBuilder.create();
    }

    @Override
    public final int getSerializedSize() {
        // Sums each list element's size, then settings and options if their bits are set, then
        // extensions and unknown fields. Example: two rules plus present settings give two rule
        // sizes plus the settings size before extensions and unknown fields are added. The total
        // is cached for later calls.
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < this.rules_.size(); i4++) {
            i3 += CodedOutputStream.computeMessageSize(3, (MessageLite) this.rules_.get(i4));
        }
        for (int i5 = 0; i5 < this.conditions_.size(); i5++) {
            i3 += CodedOutputStream.computeMessageSize(4, (MessageLite) this.conditions_.get(i5));
        }
        for (int i6 = 0; i6 < this.actions_.size(); i6++) {
            i3 += CodedOutputStream.computeMessageSize(5, (MessageLite) this.actions_.get(i6));
        }
        if ((this.bitField0_ & 1) == 1) {
            i3 += CodedOutputStream.computeMessageSize(30, this.settings_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i3 += CodedOutputStream.computeMessageSize(32, this.options_);
        }
        int extensionsSerializedSize = extensionsSerializedSize() + i3;
        int i8 = this.unknownFields.size() + extensionsSerializedSize;
        this.memoizedSerializedSize = i8;
        return i8;
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached verdict if there is one. Otherwise it checks each list element,
        // settings if present, and extensions, caching the first failure or the final success.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        for (int i = 0; i < this.rules_.size(); i++) {
            if (!((Rule) this.rules_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i2 = 0; i2 < this.conditions_.size(); i2++) {
            if (!((Condition) this.conditions_.get(i2)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i3 = 0; i3 < this.actions_.size(); i3++) {
            if (!((Action) this.actions_.get(i3)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (((this.bitField0_ & 1) == 1) && !this.settings_.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    /**
     * Returns a fresh builder seeded with a copy of this message's contents.
     */
    @Override
    public final MessageBuilder toBuilder() {
        SettingsMessageBuilder builder = SettingsMessageBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the sizes before writing; the returned value itself is not needed
        // here.
        getSerializedSize();
        // Created before any field is written and used after the regular fields to emit
        // extensions.
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        for (int i = 0; i < this.rules_.size(); i++) {
            codedOutputStream.writeMessage(3, (MessageLite) this.rules_.get(i));
        }
        for (int i2 = 0; i2 < this.conditions_.size(); i2++) {
            codedOutputStream.writeMessage(4, (MessageLite) this.conditions_.get(i2));
        }
        for (int i3 = 0; i3 < this.actions_.size(); i3++) {
            codedOutputStream.writeMessage(5, (MessageLite) this.actions_.get(i3));
        }
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeMessage(30, this.settings_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeMessage(32, this.options_);
        }
        // Extensions are written with 200 passed as the limit. The unknown fields kept from
        // parsing or from the builder are written last.
        extensionWriter.writeUntil(200, codedOutputStream);
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }
}
