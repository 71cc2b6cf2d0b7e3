/*
 * Declares the one method through which a component injects the fields of a MainService.
 */
package com.tormevex.ui.service;

public interface MainService_GeneratedInjector {
  void injectMainService(MainService mainService);
}
