/*
 * Holds a message's validity window, Czech and English text, and ids. Each getter replaces a null
 * field with a default and stores it: strings become empty, and the dates come from
 * DateFormatting.dateBefore(1L) and dateAfter(1L).
 */
package cz.valsaro.core.api.common.data;

import java.time.ZonedDateTime;

import util.DateFormatting;

public class   ActualMessage {

    private ZonedDateTime dateFrom;
    private ZonedDateTime dateTo;
    private String messageCz;
    private String messageEng;
    private String messageId;
    private String typeId;

    /**
     * The default is computed on the first call only and then kept, so repeated calls return the
     * same value rather than one computed anew at each call.
     */
    public ZonedDateTime getDateFrom()
    {
        if (null == dateFrom)
        {
            dateFrom = DateFormatting.dateBefore(1L);
        }
        return dateFrom;
    }
    public ZonedDateTime getDateTo()
    {
        if (null == dateTo)
        {
            dateTo = DateFormatting.dateAfter(1L);
        }
        return dateTo;
    }
    public String getMessageCz()
    {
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
