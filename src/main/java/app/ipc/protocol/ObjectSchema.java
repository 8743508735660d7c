package app.ipc.protocol;

import java.util.Map;

/**
 * Handles only messages that carry extensions. Apart from the lookup and the store accessors,
 * every operation throws NoSuchMethodError.
 */
final class ObjectSchema extends MessageCodec<Object> {
    @Override
    final boolean hasField(ProtoMessage message) {
        return message instanceof LiteMessage.WithExtensions;
    }

    @Override
    final FieldStore<Object> newWriter(Object message) {
        LiteMessage.WithExtensions extendable = (LiteMessage.WithExtensions) message;
        // Copy the shared store before handing out a writable one.
        if (extendable.extensions.isImmutable()) {
            extendable.extensions = (FieldStore) extendable.extensions.clone();
        }
        return extendable.extensions;
    }

    @Override
    final void handleError(Object message) {
        // This freezes the current store, so the next newWriter call copies it before any write.
        getWriter(message).makeImmutable();
    }

    @Override
    final <UT, UB> UB mergeEntry(FieldReader reader, Object message, ExtensionLookup lookup, FieldStore<Object> fields, UB unknownFields, UnknownFieldCodec<UT, UB> codec) {
        throw new NoSuchMethodError();
    }

    @Override
    final void writeField(ByteSequence bytes, Object message, ExtensionLookup lookup, FieldStore<Object> fields) {
        throw new NoSuchMethodError();
    }

    @Override
    final int entrySize(Map.Entry<?, ?> entry) {
        entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    final void writeEntryTo(FieldWriter writer, Map.Entry<?, ?> entry) {
        entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    final Object writeEntry(ExtensionLookup lookup, ProtoMessage message, int number) {
        // Delegates entirely to the lookup, keyed by the message and the field number.
        return lookup.find(message, number);
    }

    @Override
    final void readField(FieldReader reader, Object message, ExtensionLookup lookup, FieldStore<Object> fields) {
        throw new NoSuchMethodError();
    }

    @Override
    final FieldStore<Object> getWriter(Object message) {
        return ((LiteMessage.WithExtensions) message).extensions;
    }
}
