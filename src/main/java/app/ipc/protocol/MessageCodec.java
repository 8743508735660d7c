/*
 * Abstract hooks over FieldSet<T> for reading, writing, merging, sizing and checking the FieldSet
 * entries tied to messages. Concrete subclasses supply each step. mergeEntry passes an
 * unknown-field builder of type UB through an UnknownFieldVisitor and returns a value of that same
 * type.
 */
package app.ipc.protocol;

import java.util.Map;

abstract class MessageCodec<T extends MessageType<T>>
{
  abstract void handleError(Object unknownFields);

  abstract int entrySize(Map.Entry<?, ?> entry);
  
  abstract FieldSet<T> getWriter(Object message);
  
  abstract Object writeEntry(ExtensionRegistry registry, ProtoMessage message, int number);
  
  abstract <UT, UB> UB mergeEntry(ExtensionSource source, Object message, ExtensionRegistry registry, FieldSet<T> fields, UB unknownFields, UnknownFieldVisitor<UT, UB> visitor);

  abstract void writeField(FieldReader reader, Object message, ExtensionRegistry registry, FieldSet<T> fields);

  abstract void readField(ExtensionSource source, Object message, ExtensionRegistry registry, FieldSet<T> fields);

  abstract void writeEntryTo(EntryWriter writer, Map.Entry<?, ?> entry);
  
  abstract boolean hasField(ProtoMessage message);
  
  abstract FieldSet<T> newWriter(Object extendable);
}
