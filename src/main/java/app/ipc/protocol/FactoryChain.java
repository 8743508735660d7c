/*
 * Combines several ClassResolvers into one, asking them in constructor order so that the first one
 * supporting a message type answers for it; an empty chain supports nothing.
 */
package app.ipc.protocol;

final class FactoryChain implements ClassResolver {
   private ClassResolver[] factories;

   FactoryChain(ClassResolver... factories) {
      this.factories = factories;
   }

   @Override
   public final boolean isSupported(Class<?> messageType) {
      for (ClassResolver factory : factories) {
         if (factory.isSupported(messageType)) {
            // One of the factories support this class.
            return true;
         }
      }
      // None of them supports this class.
      return false;
   }

   @Override
   public final Source getSchema(Class<?> messageType) {
      // Uses the same first-match order as isSupported, so any type isSupported accepts gets its
      // schema from the same resolver; an unsupported type throws UnsupportedOperationException
      // instead of returning null.
      for (ClassResolver factory : factories) {
         if (factory.isSupported(messageType)) {
            return factory.getSchema(messageType);
         }
      }
      throw new UnsupportedOperationException(
         "No factory is available for message type: " + messageType.getName());
   }
}
