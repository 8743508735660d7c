/*
 * Handles extensions for LiteMessage.WithExtensions messages, as a MessageCodec over
 * ExtensionDescriptor. It works on the message's extensions FieldSet: getWriter returns the set as
 * it is, newWriter swaps in a copy when the set is immutable, and handleError freezes the set.
 * Extension lookups by message and field number go to the ExtensionRegistry.
 */
package app.ipc.protocol;

import app.ipc.protocol.LiteMessage.ExtensionDescriptor;

import java.util.Map;

final class ObjectSchema extends MessageCodec<ExtensionDescriptor> {
    @Override
    final boolean hasField(ProtoMessage message) {
        // Only messages that implement LiteMessage.WithExtensions carry an extension set. The
        // casts in newWriter and getWriter assume this holds, and would throw ClassCastException
        // on any other message.
        return message instanceof LiteMessage.WithExtensions;
    }

    @Override
    final FieldSet<ExtensionDescriptor> newWriter(Object message) {
        LiteMessage.WithExtensions extendable = (LiteMessage.WithExtensions) message;
        // Copy the shared store before handing out a writable one.
        if (extendable.extensions.isImmutable()) {
            extendable.extensions = extendable.extensions.clone();
        }
        // The clone is stored back into the message, so later calls to getWriter or newWriter
        // return this same copy.
        return extendable.extensions;
    }

    @Override
    final void handleError(Object message) {
        // This goes through getWriter rather than newWriter, so the current set is frozen in place
        // and is not copied first.
        getWriter(message).makeImmutable();
    }

    @Override
    final <UT, UB> UB mergeEntry(ExtensionSource source, Object message, ExtensionRegistry registry, FieldSet<ExtensionDescriptor> fields, UB unknownFields, UnknownFieldVisitor<UT, UB> visitor) {
        throw new NoSuchMethodError();
    }

    @Override
    final void writeField(FieldReader reader, Object message, ExtensionRegistry registry, FieldSet<ExtensionDescriptor> fields) {
        throw new NoSuchMethodError();
    }

    @Override
    final int entrySize(Map.Entry<?, ?> entry) {
        entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    final void writeEntryTo(EntryWriter writer, Map.Entry<?, ?> entry) {
        entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    final Object writeEntry(ExtensionRegistry registry, ProtoMessage message, int number) {
        // Delegates entirely to the registry, keyed by the message and the field number.
        return registry.find(message, number);
    }

    @Override
    final void readField(ExtensionSource source, Object message, ExtensionRegistry registry, FieldSet<ExtensionDescriptor> fields) {
        throw new NoSuchMethodError();
    }

    @Override
    final FieldSet<ExtensionDescriptor> getWriter(Object message) {
        return ((LiteMessage.WithExtensions) message).extensions;
    }
}
