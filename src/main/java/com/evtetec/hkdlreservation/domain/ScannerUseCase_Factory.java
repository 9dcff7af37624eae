/*
 * Supplies ScannerUseCase instances, which take no arguments, so create returns one shared factory
 * held lazily in InstanceHolder, while each get still builds a new use case.
 */
package com.evtetec.hkdlreservation.domain;

import dagger.internal.Factory;

public final class ScannerUseCase_Factory implements Factory<ScannerUseCase> {
  @Override
  public ScannerUseCase get() {
    return newInstance();
  }

  public static ScannerUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScannerUseCase newInstance() {
    return new ScannerUseCase();
  }

  private static final class InstanceHolder {
    private static final ScannerUseCase_Factory INSTANCE = new ScannerUseCase_Factory();
  }
}
