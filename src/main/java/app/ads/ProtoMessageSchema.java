/*
 * Implements MessageSchema for messages handled in MessageSet form: sizing, writing, equality and
 * hashing look only at a message's unknown-field store and, for GeneratedMessageLite types, its
 * extension set. Each unknown field is treated as a MessageSet item whose type id is the field
 * number from its stored tag. The constructor fixes the lite extension handler and the WireUtils
 * helper that makeImmutable uses.
 */
package app.ads;

import java.util.Iterator;
import java.util.Map;

import app.wire.WireUtils;

public final class ProtoMessageSchema implements MessageSchema {

    public final ProtoMessage messageInfo;
    public final ExtensionHandler extensionSchema;
    /**
     * Fixed at construction from the prototype's type; when false, sizing, equality and hashing
     * skip the extension set.
     */
    public final boolean hasExtensions;
    public final WireUtils factory;

    public ProtoMessageSchema(WireUtils factory, ProtoMessage messageInfo) {
        LiteExtensionHandler localSchema = ExtensionHandlers.LITE;

        this.factory = factory;
        this.hasExtensions = messageInfo instanceof GeneratedMessageLite;
        this.extensionSchema = localSchema;
        this.messageInfo = messageInfo;
    }

    @Override
    public final GeneratedMessage newInstance() {
        ProtoMessage messageInfo = this.messageInfo;
        // Generated messages create their own mutable instance through dispatch; any other
        // prototype goes through a fresh builder and build.
        if (messageInfo instanceof GeneratedMessage) {
            return (GeneratedMessage) ((GeneratedMessage) messageInfo).dispatch(MethodToInvoke.NEW_MUTABLE_INSTANCE, null);
        }
        return ((MessageBuilder) messageInfo.createBuilder()).build();
    }

    @Override
    public final int getSerializedSize(Object message) {
        int totalSize = 0;
        UnknownFieldStore unknownFields = ((GeneratedMessage) message).unknownFields;
        int size = unknownFields.memoizedSize;
        // -1 marks a size not yet computed; the total is stored back in memoizedSize so later
        // calls skip the loop.
        if (size == -1) {
            size = 0;
            int i = 0;
            while (i < unknownFields.count) {
                int tag = unknownFields.tags[i];
                // The low three bits of a stored tag hold the wire type, so shifting them off
                // leaves the field number used as the item's type id.
                int fieldNumber = tag >>> 3;
                ByteData field = (ByteData) unknownFields.values[i];
                int x = CodedWriter.uint32Size(8);
                int fieldSize = field.size();
                // Each item counts the group start and end tags (x twice), the type-id tag, the
                // type id, the message tag and the length-prefixed payload. Example: field number
                // 100 with a 5-byte payload gives 1 + 1 + 1 + 1 + 1 + (1 + 5) = 11 bytes; field
                // number 200 needs a two-byte varint, giving 12.
                size += x + x + CodedWriter.uint32Size(16) + CodedWriter.uint32Size(fieldNumber) + CodedWriter.uint32Size(24) + (CodedWriter.uint32Size(fieldSize) + fieldSize);
                i++;
            }
            unknownFields.memoizedSize = size;
        }
        totalSize += size;

        if (this.hasExtensions) {
            ExtensionSet extensions = ((GeneratedMessageLite) message).defaultInstance;
            // The extension map keeps an array part and an overflow part; both are walked so every
            // extension adds its MessageSet entry size.
            int size2 = extensions.fields.arrayEntryCount;
            for (int n = 0; n < size2; n++) {
                totalSize += ExtensionSet.messageSetEntrySize(extensions.fields.arrayEntryAt(n));
            }
            Iterator iterator = extensions.fields.overflowEntries().iterator();
            while (iterator.hasNext()) {
                totalSize += ExtensionSet.messageSetEntrySize((Map.Entry) iterator.next());
            }
        }
        return totalSize;
    }

    @Override
    public final void writeTo(Object message, FieldWriter writer) {
        ExtensionSet extensions = ((GeneratedMessageLite) message).defaultInstance;
        Iterator descendingIterator = extensions.iterator();
        while (descendingIterator.hasNext()) {
            Map.Entry<?, ?> descendingEntry = (Map.Entry<?, ?>) descendingIterator.next();
            ExtensionDescriptor extension = (ExtensionDescriptor) descendingEntry.getKey();
            // Only message-typed extensions can be MessageSet items; any other kind stops with
            // IllegalStateException after earlier items were already written.
            if (extension.fieldKind() == FieldKind.MESSAGE) {
                extension.isRepeated();
                extension.isPacked();
                extension.fieldNumber();
                // Lazily parsed entries are resolved to their message before writing; other
                // entries pass their value as is.
                Object fields = descendingEntry instanceof LazyEntry ? ((LazyField) ((LazyEntry) descendingEntry).entry.getValue()).resolve() : descendingEntry.getValue();
                writer.writeMessageSetItem(extension.fieldNumber(), fields);
            } else {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
        }
        // Unknown fields are written after all extensions, each under the field number taken from
        // its tag.
        UnknownFieldStore unknownFields = ((GeneratedMessage) message).unknownFields;
        for (int i = 0; i < unknownFields.count; i++) {
            int tag = unknownFields.tags[i] >>> 3;
            Object field = unknownFields.values[i];
            writer.writeMessageSetItem(tag, field);
        }
    }

    @Override
    public final void mergeFromStream(Object message, byte[] payload, int offset, int limit, ParseContext context) {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        if (generatedMessage.unknownFields == UnknownFieldStore.EMPTY) {
            generatedMessage.unknownFields = new UnknownFieldStore();
        }
        GeneratedMessageLite extendableMessage = (GeneratedMessageLite) message;
        throw null;
    }

    @Override
    public final void makeImmutable(Object message) {
        this.factory.getClass();
        WireUtils.clearMutableFlag(message);
        this.extensionSchema.markImmutable(message);
    }

    @Override
    public final boolean equalsMessage(Object first, Object second) {
        // Unknown fields are compared first; extension sets are compared only when this schema was
        // built for a GeneratedMessageLite type.
        if (!((GeneratedMessage) first).unknownFields.equals(((GeneratedMessage) second).unknownFields)) {
            return false;
        }
        if (this.hasExtensions) {
            return ((GeneratedMessageLite) first).defaultInstance.equals(((GeneratedMessageLite) second).defaultInstance);
        }
        return true;
    }

    @Override
    public final int hashCodeOf(Object message) {
        int hashCode = ((GeneratedMessage) message).unknownFields.hashCode();
        if (this.hasExtensions) {
            // Extension fields are folded into the unknown-field hash with multiplier 53.
            return (hashCode * 53) + ((GeneratedMessageLite) message).defaultInstance.fields.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void mergeFields(Object target, Object source) {
        MessageMerger.mergeUnknownFields(target, source);
        if (this.hasExtensions && !((GeneratedMessageLite) source).defaultInstance.fields.isEmpty()) {
            GeneratedMessageLite extendableMessage = (GeneratedMessageLite) target;
            throw null;
        }
    }

    @Override
    public final boolean isInitialized(Object message) {
        return ((GeneratedMessageLite) message).defaultInstance.isInitialized();
    }

    @Override
    public final void parseFrom(Object message, FieldReader reader, ExtensionRegistry context) {
        this.factory.getClass();
        WireUtils.getOrCreateUnknownFields(message);
        GeneratedMessageLite extendableMessage = (GeneratedMessageLite) message;
        throw null;
    }
}
