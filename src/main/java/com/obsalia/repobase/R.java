package com.obsalia.repobase;

public final class R {
    private R() {
    }
}
