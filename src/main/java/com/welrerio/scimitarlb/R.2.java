package com.welrerio.scimitarlb;

public final class R {
}
