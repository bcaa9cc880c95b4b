package com.ZALSANOR.SoccerContest;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class raw {
        public static final int back=0x7f030000;
        public static final int balloon=0x7f030001;
        public static final int button=0x7f030002;
        public static final int cheer=0x7f030003;
        public static final int cheerup_heavy=0x7f030004;
        public static final int cheerup_simple=0x7f030005;
        public static final int disappoint=0x7f030006;
        public static final int eat=0x7f030007;
        public static final int hit=0x7f030008;
        public static final int pitchandeye=0x7f030009;
        public static final int put_ground=0x7f03000a;
        public static final int redramp=0x7f03000b;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
