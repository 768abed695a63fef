package com.obsalia.repobean;

public final class R {
    private R() {
    }
}
