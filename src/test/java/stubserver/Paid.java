package stubserver;

/**
 * Test-only: what a finished payment would do on the real server. The server's stand-in itself never
 * marks anything paid nor makes anybody a member.
 */
public final class Paid {

    private Paid() {
    }

    /** makes the user with this phone (or openId) a member, or not. Creates the user if needed. */
    public static void setVip(String phoneOrToken, boolean vip) {
        synchronized (StubServer.LOCK) {
            StubServer.User u = StubServer.users.get(phoneOrToken);
            if (u == null) {
                u = StubServer.byPhone(phoneOrToken);
            }
            if (u == null) {
                u = StubServer.newUser(phoneOrToken, "");
            }
            u.vip = vip;
            u.vipDue = vip ? System.currentTimeMillis() + 365L * 86400000L : 0;
        }
    }

    /**
     * marks an order paid (goods orders wait for delivery) and, the first time, gives its user what the server's
     * stand-in worked out from the order (StubServer.paid: membership of the order's kind, golden beans taken).
     */
    public static void markPaid(String orderId) {
        synchronized (StubServer.LOCK) {
            StubServer.Order o = StubServer.orders.get(orderId);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            boolean first = !o.paid;
            o.paid = true;
            o.payTime = System.currentTimeMillis();
            o.status = "goods".equals(o.kind) ? 2 : 3;
            if (first) {
                StubServer.paid(o);
            }
        }
    }

    /** binds a bank card for the user, as a finished BaoFu bind page would; returns the card id. */
    public static String bindCard(String phoneOrToken) {
        synchronized (StubServer.LOCK) {
            StubServer.User u = StubServer.users.get(phoneOrToken);
            if (u == null) {
                u = StubServer.byPhone(phoneOrToken);
            }
            java.util.Map<String, Object> c = new java.util.LinkedHashMap<>();
            c.put("id", "card" + (u.cards.size() + 1));
            c.put("bankName", "招商银行");
            c.put("cardTypeName", "储蓄卡");
            c.put("sgnAcc", "6789");
            c.put("defaultPay", u.cards.isEmpty() ? 1 : 0);
            c.put("userId", u.id);
            u.cards.add(c);
            return (String) c.get("id");
        }
    }

    /** sets the user's pay password, as BaoFu's pay-password page would. */
    public static void setPayPassword(String phone, String password) {
        synchronized (StubServer.LOCK) {
            StubServer.byPhone(phone).payPwd = password;
        }
    }

    /** asks for a cash withdrawal for the user, as the withdraw web page would. */
    public static void withdraw(String phone, double amount) {
        synchronized (StubServer.LOCK) {
            StubServer.byPhone(phone).withdrawing = amount;
        }
    }

    /** the sleep device of the user with this phone was bound days ago: its nightly report shows from the day after binding. */
    public static void sleepDeviceBoundDaysAgo(String phone, int days) {
        synchronized (StubServer.LOCK) {
            StubServer.byPhone(phone).sleepProfile.put("bindTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    java.util.Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() - days * 86400000L)));
        }
    }

    /** makes the user with this phone a member whose membership ends in days (a renewal is due). */
    public static void vipEndsIn(String phone, int days) {
        synchronized (StubServer.LOCK) {
            setVip(phone, true);
            StubServer.byPhone(phone).vipDue = System.currentTimeMillis() + days * 86400000L;
        }
    }
}
