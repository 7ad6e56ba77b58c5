/*
 * Stand-in for the driver app's backend, for tests and the README's start command: the state
 * classes. The seed file (seed.json) is bound onto these classes; the API classes read and change
 * them. Money is kept in fen (1/100 yuan); times in the seed are relative to today (dayOffset plus
 * "HH:mm") so that "today's waybills" stay today's.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Model {
    private Model() {
    }

    public static class Driver {
        public long id;
        public String name;
        public String phone;
        public int driverType = 1;
        public int cooperationStatus = 50;
        public int accountStatus = 50;
        public String vehicleType;
        public String plate;
        public String serviceManagerName;
        public String serviceManagerPhone;
        public String servicePhone;
        public String avatarURL = "";
        public boolean newUser;
        public String pushToken;
    }

    public static class Supplier {
        public long id;
        public String name;
        public String contactName;
        public String phone;
        public String address;
        public double lat;
        public double lon;
        public int takePhotoSwitch;
    }

    public static class Shop {
        public long id;
        public String name;
        public String receiverName;
        public String phone;
        public String address;
        public double lat;
        public double lon;
    }

    public static class Goods {
        public long id;
        public String title;
        public String spec;
        public String photoURL;
        public String typeCode;
        public String typeName;
        public long supplierId;
        public long price;
    }

    /** One goods line of a shop order: ordered, picked up (null until a pickup is confirmed), returned. */
    public static class Line {
        public long goodsId;
        public int amount;
        public Integer picked;
        public int returned;
        public int returnReason;

        public int delivered() {
            return picked == null ? amount : picked;
        }
    }

    /** A part of a split shop order carried by another driver (read by api/delivery/detailInfo). */
    public static class OtherPart {
        public String driverName;
        public String phoneNumber;
        public String deliveryStatus;
        public String completeTime;
        public List<Line> lines = new ArrayList<>();
    }

    /** A shop order: status 10 not signed, 20 signed or paid, 30 refused, 40 pay later (unpaid). */
    public static class StoreOrder {
        public long id;
        public String orderNo;
        public String fatherOrderNo;
        public long shopId;
        public boolean cod;
        public boolean splitCar;
        public int status = 10;
        public int returnState;
        public List<Line> lines = new ArrayList<>();
        public List<OtherPart> otherParts = new ArrayList<>();
        public Long historyId;
        public int finishDayOffset;
        public String finishAt;
        public long finishTime;
        public long cash;
        public boolean paidOnline;
        public String uuid;
        public String refuseReason;
        public List<Long> photos = new ArrayList<>();
        public List<Long> signPhotos = new ArrayList<>();
    }

    /**
     * A pickup at a supplier: status 0 open, 20 counted by the driver (waiting for the supplier),
     * 30 picked up by an agent driver (goods to be taken back from the agent), 40 confirmed by the
     * supplier, 50 confirmed by photos. Pickups of other drivers (merged pickup) carry their
     * driver and time; agentByMe marks those this driver counted or picked up for them.
     */
    public static class Pickup {
        public long id;
        public long supplierId;
        public int status;
        public List<Long> orderIds = new ArrayList<>();
        public long transOrderId;
        public String driverName;
        public String driverPhone;
        public int dayOffset;
        public String time;
        public long plannedStartTime;
        public String agentDriverName;
        public String agentDriverPhone;
        public boolean agentByMe;
        public long confirmVersion;
        public List<Long> photos = new ArrayList<>();

        public boolean done() {
            return status >= 40;
        }
    }

    /** A counted pickup waiting for the supplier: key "orderId:goodsId" to amount. */
    public static class Confirmation {
        public long version;
        public long pickupId;
        public boolean agent;
        public Map<String, Integer> amounts = new LinkedHashMap<>();
    }

    /** A stop at a shop: type 1 deliver, 2 take returns only, 3 both; status 0, 20 arrived, 40 done, 50 not delivered. */
    public static class Delivery {
        public long id;
        public long shopId;
        public int type = 1;
        public int status;
        public List<Long> orderIds = new ArrayList<>();
        public List<Long> refundIds = new ArrayList<>();
        public long transOrderId;
        public int failReason;
        public long finishTime;

        public boolean done() {
            return status >= 40;
        }
    }

    /** A waybill: status -100 new, 0 accepted, 200 picking up, 400 delivering, 500 finished. */
    public static class Waybill {
        public long id;
        public int no;
        public String displayNo;
        public int dayOffset;
        public String time;
        public long plannedStartTime;
        public int status;
        public long income;
        public String thumbnailURL = "";
        public List<Pickup> pickups = new ArrayList<>();
        public List<Delivery> deliveries = new ArrayList<>();
        public List<Long> reachOrder = new ArrayList<>();
        public int reachOrderVersion = 1;
        public long finishTime;
    }

    public static class RefundLine {
        public long goodsId;
        public int goodsNum;
        public int pickupGoodsNum;
        public String returnReason;
        public List<String> specialCause = new ArrayList<>();
    }

    /** A shop's return to be picked up: status 1 to pick up, 2 done. */
    public static class RefundBill {
        public long id;
        public long aftersaleId;
        public long shopId;
        public Long deliveryOrderId;
        public int status = 1;
        public int deadlineHours = 48;
        public long deadline;
        public List<RefundLine> lines = new ArrayList<>();
        public String version;
        public List<Long> photos = new ArrayList<>();
        public long signPhotoId;
    }

    public static class ReturnDetail {
        public long id;
        public long goodsId;
        public int returnNum;
        public String returnReason;
        public int toConfirm;
        public int returned;
        public int bought;
    }

    /**
     * Goods to take back to a supplier: status 0 open, 10 waiting for the supplier's scan, 20 the
     * supplier found the quantities wrong, 30 all returned, 40 partly returned (goods left),
     * 50 reported as impossible to return.
     */
    public static class ReturnWaybill {
        public long id;
        public long supplierId;
        public int status;
        public int isSurplusGoods;
        public int deadlineHours = 72;
        public long deadline;
        public long completeTime;
        public List<ReturnDetail> details = new ArrayList<>();

        public boolean open() {
            return status == 0 || status == 10 || status == 20 || status == 40;
        }
    }

    public static class Expense {
        public String typeValue;
        public long amount;
    }

    /** A finished waybill as the history screens show it. */
    public static class HistoryBill {
        public long id;
        public String displayNo;
        public int dayOffset;
        public String start;
        public String finish;
        public long plannedStartTime;
        public long finishTime;
        public long income;
        public String statusValue = "已完成";
        public List<Long> supplierIds = new ArrayList<>();
        public List<Long> shopIds = new ArrayList<>();
        public List<Expense> expenses = new ArrayList<>();
    }

    public static class BankCard {
        public long id;
        public String accountName;
        public String accountNumber;
        public String bankName;
        public String bankProvince;
        public String bankCity;
        public String bankAddress;
    }

    public static class Settlement {
        public String code;
        public int startOffset;
        public int endOffset;
        public List<Long> historyIds = new ArrayList<>();
    }

    /** A wallet movement: 01 settlement, 02 withdrawal, 03 goods bought, 04 deposit paid, 05 deposit refunded; only one under way has a status. */
    public static class Trade {
        public long id;
        public String tradeNo;
        public String tradeCode;
        public long amount;
        public int dayOffset;
        public String time;
        public long createTime;
        public String status = "";
        public Settlement settlement;
        public Long buyRecordId;
    }

    public static class Wallet {
        public long balance;
        public long guarantee;
        public long needGuarantee;
        public BankCard bank;
        public List<Trade> trades = new ArrayList<>();
    }

    /** Cash a driver collected for a cash-on-delivery order and still owes. */
    public static class CashRecord {
        public long id;
        public long orderId;
        public long amount;
        public long transOrderId;
        public int dayOffset;
        public String time;
        public long createTime;
        public boolean paid;
        public String payOrderNo;
    }

    public static class BuyItem {
        public long goodsId;
        public int num;
        public long price;
    }

    /** Goods a driver bought (self-buy) or was charged for (damage record). */
    public static class BuyRecord {
        public long id;
        public long returnWaybillId;
        public boolean damaged;
        public int dayOffset;
        public String time;
        public long createTime;
        public List<BuyItem> items = new ArrayList<>();
    }

    public static class Attendance {
        public int dayOffset;
        public int type;
    }

    public static class DictValue {
        public int id;
        public String dataCode;
        public String dataValue;
        public String dataDesc;
    }

    public static class DictItem {
        public int id;
        public String dataValue;
        public String dataDesc;
    }

    public static class Update {
        public int id = 1;
        public String flag = "";
        public String version = "";
        public String remark = "";
    }

    public static class Upload {
        public long id;
        public String groupName;
        public String key;
        public byte[] bytes;
    }

    /** The whole seed file. */
    public static class Seed {
        public Driver driver;
        public long cashLimit = 50000;
        public Update update = new Update();
        public List<DictValue> dictValues = new ArrayList<>();
        public Map<String, List<DictItem>> dictLists = new LinkedHashMap<>();
        public List<Supplier> suppliers = new ArrayList<>();
        public List<Shop> shops = new ArrayList<>();
        public List<Goods> goods = new ArrayList<>();
        public List<StoreOrder> orders = new ArrayList<>();
        public List<Waybill> waybills = new ArrayList<>();
        public List<Pickup> otherPickups = new ArrayList<>();
        public List<RefundBill> refundBills = new ArrayList<>();
        public List<ReturnWaybill> returnWaybills = new ArrayList<>();
        public List<HistoryBill> history = new ArrayList<>();
        public Wallet wallet;
        public List<CashRecord> cash = new ArrayList<>();
        public List<BuyRecord> buyRecords = new ArrayList<>();
        public List<Attendance> attendance = new ArrayList<>();
    }
}
