// Stand-in for the WheelItem interface of the AndroidPicker library (cn.qqtheme.framework), which no
// registry here serves: an item that WheelView shows by its name.
package cn.qqtheme.framework.entity;

import java.io.Serializable;

public interface WheelItem extends Serializable {
    String getName();
}
