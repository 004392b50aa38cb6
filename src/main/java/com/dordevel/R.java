package com.dordevel;

public final class R {
  private R() {}
}
