/*
 * Task that, when run, sends a method name, an argument, a wrapped raw value and a boolean to the
 * owner's service, along with the inherited listener.
 */
package app.ipc.protocol;

import app.ipc.wrapper.Wrapper;

final class StringTask extends Task.Base
{
  private final Task owner;
  private final Object rawValue;
  private final String methodName;
  private final String argument;
  private final boolean flag;

  StringTask(Task owner, String methodName, String argument, Object rawValue, boolean flag)
  {
    // Binds this inner Base to the owner instance.
    owner.super();
    this.owner = owner;
    this.methodName = methodName;
    this.argument = argument;
    this.rawValue = rawValue;
    this.flag = flag;
  }

  @Override
  final void run()
  {
    owner.service.dispatchFlag(methodName, argument, Wrapper.wrap(rawValue), flag, listener);
  }
}
