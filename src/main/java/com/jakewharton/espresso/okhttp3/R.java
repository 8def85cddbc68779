package com.jakewharton.espresso.okhttp3;

public final class R {
  private R() {
  }
}
