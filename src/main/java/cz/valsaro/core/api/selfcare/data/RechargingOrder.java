/*
 * A one-time or recurring recharge order that implements Parcelable and is built through the
 * nested Builder. The Builder gathers the type, amount, receivers, nickname, a weekly or monthly
 * schedule and a condition amount. create() turns the schedule into a RechargingTiming and the
 * condition amount into a RechargingCondition, and does so only when those values are set.
 * writeToParcel and the Parcel constructor share one fixed field order, and the nested timing and
 * condition objects use their own Parcelable code.
 */
package cz.valsaro.core.api.selfcare.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RechargingOrder implements Parcelable {
    public static final Creator<RechargingOrder> CREATOR = new Creator<RechargingOrder>() {
        public RechargingOrder createFromParcel(Parcel in) {
            return new RechargingOrder(in);
        }

        public RechargingOrder[] newArray(int size) {
            return new RechargingOrder[size];
        }
    };
    private RechargingCondition condition;
    private String nickname;
    private RechargingOrderType orderType;
    /**
     * Receiver list for one-time orders; create() leaves it null when no one-time receiver was
     * set.
     */
    private List<String> receivers;
    /**
     * Single receiver, set through setRecurrentReceiver.
     */
    private String receiver;
    private Double rechargingAmount;
    /**
     * The Builder never sets this; within this class only the Parcel constructor writes it.
     */
    private String rechargingOrderId;
    private RechargingTiming timing;

    public static class Builder {
        private Double conditionAmount;
        private String nickname;
        private RechargingOrderType orderType;
        /**
         * Starts empty so setOnetimeReceiver can clear and add without a null check, and create()
         * can test isEmpty.
         */
        private List<String> receivers = new ArrayList<>();
        private String receiver;
        private Double rechargingAmount;
        /**
         * timing and timingDetail are set together by setWeekly, setMonthly and the copying
         * constructor; create() needs both to be non-null.
         */
        private RechargingPeriod timing;
        private Integer timingDetail;

        public Builder() {
        }

        /**
         * Copies the type, amount, recurrent receiver, schedule and condition amount from an
         * existing order. Timing and condition are unpacked only when present, so otherwise their
         * builder fields stay null and create() skips building those objects.
         */
        public Builder(RechargingOrder order) {
            this.orderType = order.getOrderType();
            this.rechargingAmount = order.getRechargingAmount();
            this.receiver = order.getReceiver();
            if (order.getTiming() != null) {
                this.timing = order.getTiming().getPeriod();
                this.timingDetail = order.getTiming().getOccurence();
            }
            if (order.getCondition() != null) {
                this.conditionAmount = order.getCondition().getAmount();
            }
        }

        public Builder setOrderType(RechargingOrderType orderType) {
            this.orderType = orderType;
            return this;
        }

        public Builder setRechargingAmount(Double rechargingAmount) {
            this.rechargingAmount = rechargingAmount;
            return this;
        }

        public Builder setRecurrentReceiver(String recurrentReceiver) {
            this.receiver = recurrentReceiver;
            return this;
        }

        /**
         * Replaces any earlier receiver: calling it with "A" and then "B" leaves the list as
         * ["B"].
         */
        public Builder setOnetimeReceiver(String onetimeReceiver) {
            this.receivers.clear();
            this.receivers.add(onetimeReceiver);
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * Sets the period and the day together, with no range check; a later setMonthly overwrites
         * both, so setWeekly(3) followed by setMonthly(15) yields MONTHLY with 15.
         */
        public Builder setWeekly(int dayOfWeek) {
            this.timing = RechargingPeriod.WEEKLY;
            this.timingDetail = Integer.valueOf(dayOfWeek);
            return this;
        }

        public Builder setMonthly(int dayOfMonth) {
            this.timing = RechargingPeriod.MONTHLY;
            this.timingDetail = Integer.valueOf(dayOfMonth);
            return this;
        }

        public Builder setConditionAmount(Double amount) {
            this.conditionAmount = amount;
            return this;
        }

        /**
         * Builds a fresh order from the gathered values. For example, setOrderType(RECURRENT),
         * setRechargingAmount(200.0) and setMonthly(5) give timing MONTHLY/5, no condition, and
         * null receivers because the list stayed empty.
         */
        public RechargingOrder create() {
            RechargingOrder rechargingOrder = new RechargingOrder();
            rechargingOrder.orderType = this.orderType;
            rechargingOrder.rechargingAmount = this.rechargingAmount;
            rechargingOrder.receiver = this.receiver;
            rechargingOrder.nickname = this.nickname;
            // With only one of the two parts set, the order gets no timing at all.
            if (!(this.timing == null || this.timingDetail == null)) {
                rechargingOrder.timing = new RechargingTiming(this.timing, this.timingDetail);
            }
            if (this.conditionAmount != null) {
                rechargingOrder.condition = new RechargingCondition(this.conditionAmount);
            }
            if (!this.receivers.isEmpty()) {
                rechargingOrder.receivers = this.receivers;
            }
            return rechargingOrder;
        }
    }

    /**
     * Used by Builder.create; every field starts null.
     */
    public RechargingOrder() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected RechargingOrder(Parcel in) {
        this.rechargingOrderId = in.readString();
        int tmpOrderType = in.readInt();
        // -1 marks a null type, and other values are ordinals that must match on both sides:
        // currently 0 is RECURRENT, 1 is ONETIME and 2 is UNKNOWN.
        this.orderType = tmpOrderType == -1 ? null : RechargingOrderType.values()[tmpOrderType];
        this.rechargingAmount = (Double) in.readValue(Double.class.getClassLoader());
        // Yields null when a null list was written, so an absent receiver list survives the round
        // trip.
        this.receivers = in.createStringArrayList();
        this.receiver = in.readString();
        // Each nested object is read with its own class's loader so the parcel can find that
        // class's CREATOR; a null written by writeParcelable reads back as null.
        this.timing = (RechargingTiming) in.readParcelable(RechargingTiming.class.getClassLoader());
        this.condition = (RechargingCondition) in.readParcelable(RechargingCondition.class.getClassLoader());
        this.nickname = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rechargingOrderId);
        // Mirrors the -1 null marker that the Parcel constructor decodes.
        dest.writeInt(this.orderType == null ? -1 : this.orderType.ordinal());
        dest.writeValue(this.rechargingAmount);
        dest.writeStringList(this.receivers);
        dest.writeString(this.receiver);
        dest.writeParcelable(this.timing, 0);
        dest.writeParcelable(this.condition, 0);
        dest.writeString(this.nickname);
    }

    public String getRechargingOrderId() {
        return this.rechargingOrderId;
    }

    public RechargingOrderType getOrderType() {
        return this.orderType;
    }

    public Double getRechargingAmount() {
        return this.rechargingAmount;
    }

    public List<String> getReceivers() {
        return this.receivers;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public RechargingTiming getTiming() {
        return this.timing;
    }

    public RechargingCondition getCondition() {
        return this.condition;
    }

    public String getNickname() {
        return this.nickname;
    }
}
