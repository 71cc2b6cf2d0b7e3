/*
 * Declares the hook an implementing injector uses to fill in a TouchScreenComponent's
 * dependencies.
 */
package com.tormevex.ui.component;

public interface TouchScreenComponent_GeneratedInjector {
  void injectTouchScreenComponent(TouchScreenComponent touchScreenComponent);
}
