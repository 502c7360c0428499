package com.prilevik.tobauthlib;

public final class R {
  private R() {
  }
}
