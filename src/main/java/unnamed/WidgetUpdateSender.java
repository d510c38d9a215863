/*
 * Fills a SyncMessage builder with a widget request naming the receiver and the widget ids. Kind 0
 * builds a WidgetUpdateRequest and sets it as the message's update; any other kind builds a
 * WidgetRequest and sets it as the delete. Both name the receiver by its class's canonical name
 * and add every id from the array.
 */
package unnamed;

import com.zoho.mestatusiq.widget.StatusIqWidgetReceiver;

import java.util.List;

public final class WidgetUpdateSender implements UnaryFunction {
    public final int kind;
    public final StatusIqWidgetReceiver receiver;
    public final int[] widgetIds;

    public WidgetUpdateSender(StatusIqWidgetReceiver receiver, int[] widgetIds, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.widgetIds = widgetIds;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int[] ids = this.widgetIds;
        StatusIqWidgetReceiver statusIqWidgetReceiver = this.receiver;
        // The argument is the outer message builder; only its update or delete field is set here,
        // and it is not built.
        Builder builderNewBuilder = (OuterBuilder) obj;
        switch (i) {
            case 0:
                Builder builderNewBuilder2 = WidgetUpdateRequest.newBuilder();
                String canonicalName = statusIqWidgetReceiver.getClass().getCanonicalName();
                builderNewBuilder2.clear();
                ((WidgetUpdateRequest) builderNewBuilder2.instance).setReceiver(canonicalName);
                // The ids are added in array order; an empty array adds none.
                List list = ArrayUtils.toList(ids);
                builderNewBuilder2.clear();
                ((WidgetUpdateRequest) builderNewBuilder2.instance).addAllWidgetIds(list);
                WidgetUpdateRequest updateRequest = (WidgetUpdateRequest) builderNewBuilder2.build();
                builderNewBuilder.clear();
                ((SyncMessage) builderNewBuilder.instance).setUpdate(updateRequest);
                break;
            default:
                Builder builderNewBuilder3 = WidgetRequest.newBuilder();
                String canonicalName2 = statusIqWidgetReceiver.getClass().getCanonicalName();
                builderNewBuilder3.clear();
                ((WidgetRequest) builderNewBuilder3.instance).setReceiver(canonicalName2);
                List list2 = ArrayUtils.toList(ids);
                builderNewBuilder3.clear();
                ((WidgetRequest) builderNewBuilder3.instance).addAllWidgetIds(list2);
                WidgetRequest deleteRequest = (WidgetRequest) builderNewBuilder3.build();
                builderNewBuilder.clear();
                ((SyncMessage) builderNewBuilder.instance).setDelete(deleteRequest);
                break;
        }
        return unit;
    }
}
