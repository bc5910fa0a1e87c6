/*
 * Groups integer constants into nested holder classes: action codes with values 53 and 54, and a
 * hidden/shown state pair of 0 and 1.
 */
package app.codes;

/**
 * 应用代码管理
 */
public class AppCodes {

    /** 功能动作码 */
    public static final class ActionCode {
        public static final int codeFirst = 53;

        public static final int codeSecond = 54;
    }

    /** 显示状态 */
    public static final class ShowState {
        public static final int stateHidden = 0;
        public static final int stateShown = 1;
    }
}
