package com.zaldatix.websocket;

public final class R {
}
