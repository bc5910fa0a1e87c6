package async.task;

/**
 * Message codes used as task types, compared by value.
 */
public class TaskMessageCodes {
    public static final int CODE_100 = 100;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_113 = 113;
    public static final int CODE_114 = 114;
    public static final int CODE_115 = 115;
    /**
     * This has the same value as CODE_115, so a callback cannot tell the two apart by the task
     * type it is given.
     */
    public static final int CODE_115_ALT = 115;
    public static final int CODE_116 = 116;
    public static final int CODE_117 = 117;
    public static final int CODE_123 = 123;
    public static final int CODE_124 = 124;
    public static final int CODE_125 = 125;
    public static final int CODE_126 = 126;
    public static final int CODE_128 = 128;
    public static final int CODE_129 = 129;
    public static final int CODE_130 = 130;
    public static final int CODE_131 = 131;

    public static final int CODE_132 = 132;
    public static final int CODE_133 = 133;
    public static final int CODE_134 = 134;
    public static final int CODE_135 = 135;
    public static final int CODE_136 = 136;
    public static final int CODE_137 = 137;
}
