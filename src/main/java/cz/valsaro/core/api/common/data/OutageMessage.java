package cz.valsaro.core.api.common.data;

import time.DateValue;

import utils.DateFormatting;

/**
 * Same defaulting as ActualMessage: missing dates fall one unit either side of now.
 */
public class OutageMessage {
    private DateValue dateFrom;
    private DateValue dateTo;
    private String messageCz;
    private String messageEng;
    private String messageId;
    private String typeId;

    public DateValue getDateFrom()
    {
        if (null == dateFrom)
        {
            dateFrom = DateFormatting.getInstance().dateBefore(1L);
        }
        return dateFrom;
    }
    public DateValue getDateTo()
    {
        // Stored on first read, so later calls return the same value.
        if (null == dateTo)
        {
            dateTo = DateFormatting.getInstance().dateAfter(1L);
        }
        return dateTo;
    }

    public String getMessageCz()
    {
        // Null text fields become "" and are stored.
        if(null == messageCz)
        {
            messageCz = "";
        }
        return messageCz;
    }
    public String getMessageEng()
    {
        if (null == messageEng)
        {
            messageEng = "";
        }
        return  messageEng;
    }
    public String getMessageId()
    {
        if (null == messageId)
        {
            messageId = "";
        }
        return messageId;
    }
    public String getTypeId()
    {
        if (null == typeId)
        {
            typeId = "";
        }
        return typeId;
    }

}
