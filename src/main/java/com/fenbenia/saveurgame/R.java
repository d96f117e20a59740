package com.fenbenia.saveurgame;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int accspeed=0x7f05000b;
        public static final int adView=0x7f050008;
        public static final int blank=0x7f05000e;
        public static final int gameName=0x7f050004;
        public static final int myname=0x7f05000a;
        public static final int playerName=0x7f050003;
        public static final int playerPoints=0x7f050005;
        public static final int playerPosition=0x7f050000;
        public static final int playerScore=0x7f050002;
        public static final int playerTitle=0x7f050001;
        public static final int scoreList=0x7f050007;
        public static final int scoreListLocal=0x7f050006;
        public static final int seekBar=0x7f05000c;
        public static final int val=0x7f05000d;
        public static final int yournamelbl=0x7f050009;
    }
    public static final class layout {
        public static final int list_score_item=0x7f030000;
        public static final int local_score_item=0x7f030001;
        public static final int localscores=0x7f030002;
        public static final int main=0x7f030003;
        public static final int score_layout=0x7f030004;
        public static final int settings=0x7f030005;
        public static final int tabs=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int highScores=0x7f040001;
        public static final int namehint=0x7f040003;
        public static final int scores=0x7f040002;
    }
}
