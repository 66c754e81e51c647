/*
 * Holds one service offering as read from the API and derives display values from it. getPrice
 * prefers the stored price and otherwise falls back to the first asset instance, and
 * getStringPrice formats whatever getPrice returns. getServiceStatusFull lets an active asset
 * instance take the place of the stored status. canPayByCard and isRoaming read a null flag as
 * false.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.AssetInstanceServiceStatus;
import cz.valsaro.core.api.selfcare.data.ServiceStatus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ServiceOverview {
    private String name;
    private String amount;

    private BigDecimal price;
    private String currency;

    private String category;
    private String duration;
    private String offeringCode;
    private ServiceStatus serviceStatus;
    private String confirmationText;
    private String plannedAction;
    private Boolean isRoaming;

    private List<BlockingOffering> blockedBy;
    private List<AssetInstance> assetInstances;
    private List<ProductOfferingType> productOfferingTypes;
    private Boolean canPayByCard;
    private Boolean recurrent;

    public Boolean canPayByCard() {
        return canPayByCard == null ? false : canPayByCard;
    }

    /**
     * Ignores the price field and reads only the first asset instance. Returns null when the list
     * is null or empty, or when that instance has no price.
     */
    public BigDecimal getActualPrice() {
        if ((assetInstances != null)
                && !(assetInstances.isEmpty())
                && assetInstances.get(0).getPrice() != null
        )
            return assetInstances.get(0).getPrice().getPriceAmount();

        return null;

    }

    public String getAmount() {
        return amount;
    }

    public List<AssetInstance> getAssetInstances() {
        return assetInstances;
    }

    public List<BlockingOffering> getBlockedBy() {
        return blockedBy;
    }

    public String getCategory() {
        return category;
    }

    public String getConfirmationText() {
        return confirmationText;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public String getPlannedAction() {
        return plannedAction;
    }

    /**
     * A non-null price field wins even when an asset instance carries a different amount; the
     * fallback is the same as in getActualPrice.
     */
    public BigDecimal getPrice() {
        if (price != null) {
            return price;
        }

        if ((assetInstances != null)
                && !(assetInstances.isEmpty())
                && assetInstances.get(0).getPrice() != null
        ) {
            return assetInstances.get(0).getPrice().getPriceAmount();
        }

        return null;
    }

    public List<ProductOfferingType> getProductOfferingTypes() {
        return productOfferingTypes;
    }

    public Boolean getRecurrent() {
        return recurrent;
    }

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }

    /**
     * The first ACTIVE instance in list order decides the result, and later ones are not examined.
     * Every instance up to it must have a non-null status, since equals is called on that status.
     */
    public ServiceStatus getServiceStatusFull() {
        if (assetInstances != null && !assetInstances.isEmpty()) {
            for (AssetInstance assetInstance : assetInstances) {
                if (assetInstance.getStatus().equals(AssetInstanceServiceStatus.ACTIVE)) {
                    // An unset recurrent flag is treated as not recurrent.
                    if (Boolean.TRUE.equals(recurrent)) {
                        // For a recurrent service, an active instance without an end date gives A
                        // and one with an end date gives AD.
                        if (assetInstance.getEndDate() == null)
                            return ServiceStatus.A;
                        else
                            return ServiceStatus.AD;
                    } else {
                        return ServiceStatus.A;
                    }
                }
            }
        }

        // Reached when the list is null or empty, or holds no ACTIVE instance.
        return serviceStatus;
    }

    public String getStringPrice() {
        BigDecimal price = getPrice();
        if (price == null) {
            return "";
        }

        // Only values with real fractional digits take this branch: 12.50 strips to 12.5 (scale
        // 1), is set back to two places and prints as 12,50, and 12.345 rounds half up to 12,35.
        if (price.scale() > 0 && price.stripTrailingZeros().scale() > 0) {
            return price.setScale(2, RoundingMode.HALF_UP).toString().replace(".", ",");
        }

        // Whole values land here: 12.00 strips to 12 and prints as 12, and a negative scale such
        // as 1E+1 prints as 10 because toPlainString avoids exponent form.
        return price.stripTrailingZeros().toPlainString();
    }

    public Boolean isRoaming() {
        return isRoaming == null ? false : isRoaming;
    }
}
