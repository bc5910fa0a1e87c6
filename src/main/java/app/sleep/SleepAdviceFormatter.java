/*
 * Turns numeric sleep-issue codes into one Chinese sentence asking for an improvement plan. Codes
 * 0 to 2 map to sleep problems and 3 to 4 to health risks; the string variant parses
 * comma-separated text first, the list variant takes codes directly and ends with an extra
 * semicolon. filterValidCodes separately keeps only the tokens 0, 1 and 2.
 */
package app.sleep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class SleepAdviceFormatter {

    /**
     * 把 "0,1,2" 之类的逗号分隔编码字符串 -> 一句话
     * @param s 例如 "0,1,2" 或 ""
     * @return 一句连续的建议文本
     */
    public static String buildAdviceFromString(String s) {
        if (s == null || s.trim().isEmpty()) return "";

        // 1) 解析，仅保留 0~4 的编码
        List<Integer> codes = new ArrayList<>();
        // Tokens are trimmed and parsed one at a time; "0, x,7,3" keeps [0, 3], since x fails
        // parsing and 7 is out of range.
        for (String part : s.split(",")) {
            String t = part.trim();
            if (t.isEmpty()) continue;
            try {
                int v = Integer.parseInt(t);
                if (v >= 0 && v <= 4) codes.add(v);
            } catch (NumberFormatException ignore) { /* 丢弃非法值 */ }
        }

        // 2) 分组映射：0~2 为睡眠问题，3~4 为健康风险
        List<String> behaviors = new ArrayList<>();
        List<String> risks = new ArrayList<>();

        // Duplicates are kept, so "1,1" lists 睡眠时长不足 twice.
        for (int c : codes) {
            switch (c) {
                case 0: behaviors.add("深度睡眠不足"); break;
                case 1: behaviors.add("睡眠时长不足"); break;
                case 2: behaviors.add("睡眠障碍");   break;
                case 3: risks.add("猝死风险");       break;
                case 4: risks.add("高血压风险");     break;
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("你好 小脉，");
        boolean hasBehaviors = !behaviors.isEmpty();
        boolean hasRisks = !risks.isEmpty();

        // For "0,3" the output holds the quoted behavior phrase, then " 和 “" and 猝死风险 closed by ”;
        // for "3" alone it reads 我出现了 “猝死风险”.
        if (hasBehaviors) {
            sb.append("“近 30 天内我出现 10 次")
                    .append(String.join("、", behaviors))
                    .append("”");
            if (hasRisks) sb.append(" 和 “");
        }
        if (hasRisks) {
            if (!hasBehaviors) sb.append("我出现了 “");
            sb.append(String.join("、", risks))
                    .append("”");
        }
        // If every token was dropped, as with "9", only the greeting and this closing request
        // remain.
        sb.append("的情况，请帮我出一个改善方案");
        return sb.toString();
    }

    /**
     * 直接用 List<Integer> 传入原始 code
     * 例如 [0,1,2]
     */
    public static String buildAdviceFromList(List<Integer> codes) {
        if (codes == null || codes.isEmpty()) return "";
        List<String> behaviors = new ArrayList<>();
        List<String> risks = new ArrayList<>();

        // No range check happens here; codes outside 0 to 4 match no case and are skipped, and a
        // null element throws when unboxed to int.
        for (int c : codes) {
            switch (c) {
                case 0: behaviors.add("深度睡眠不足"); break;
                case 1: behaviors.add("睡眠时长不足"); break;
                case 2: behaviors.add("睡眠障碍");   break;
                case 3: risks.add("猝死风险");       break;
                case 4: risks.add("高血压风险");     break;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("你好 小脉，");
        boolean hasBehaviors = !behaviors.isEmpty();
        boolean hasRisks = !risks.isEmpty();
        if (hasBehaviors) {
            sb.append("“近 30 天内我出现 10 次")
                    .append(String.join("、", behaviors))
                    .append("”");
            if (hasRisks) sb.append(" 和 “");
        }
        if (hasRisks) {
            if (!hasBehaviors) sb.append("我出现了 “");
            sb.append(String.join("、", risks))
                    .append("”");
        }
        sb.append("的情况，请帮我出一个改善方案；");
        return sb.toString();
    }

    /**
     * 合法性过滤，仅保留 {0,1,2} 对应的 code
     */
    public static String filterValidCodes(String raw) {
        if (raw == null || raw.trim().isEmpty()) return "";
        final Set<String> valid = new HashSet<>(Arrays.asList("0","1","2"));
        // Tokens are matched as exact strings after trimming, so "0, 2,5,01" becomes "0,2" and
        // duplicates survive.
        return Arrays.stream(raw.split(","))
                .map(String::trim)
                .filter(valid::contains)
                .collect(Collectors.joining(","));
    }
}
