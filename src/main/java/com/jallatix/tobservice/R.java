package com.jallatix.tobservice;

public final class R {
  private R() {
  }
}
