/*
 * Describes one selectable payment option for a list: its PaymentType, an int icon, a title, a
 * subtitle with its colour and style, and a mutable selected flag. It is not parceled. The static
 * itemCallback tells DiffUtil that two entries are the same item when their types match. It then
 * treats them as unchanged only when every other field matches, selection included, so toggling
 * selection counts as a content change. equals and hashCode also include selection.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.home.PaymentType;

public final class PayItemMethod {

    public final PaymentType type;

    public final int icon;

    public final String title;

    public final String subtitle;

    public final int subtitleColor;

    public final boolean subtitleStyle;

    public boolean isSelected;

    /**
     * Throws if the type, title or subtitle is null. The int values and the two flags are not
     * range-checked.
     */
    public PayItemMethod(PaymentType type, int icon, String title, String subtitle,
                         int subtitleColor, boolean subtitleStyle, boolean isSelected) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.subtitleStyle = subtitleStyle;
        this.isSelected = isSelected;
    }

    public PayItemMethod() {
        // Defaults to PaymentType.WECHAT with empty texts, icon 0 and no selection.
        this(PaymentType.WECHAT, 0, "", "", 0x666666, false, false);
    }

    public int getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public boolean getSubtitleStyle() {
        return subtitleStyle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PayItemMethod)) return false;

        PayItemMethod that = (PayItemMethod) o;

        // Compares the type by reference, then every other field, ending with the selection flag.
        if (type != that.type) return false;
        if (icon != that.icon) return false;
        if (!title.equals(that.title)) return false;
        if (!subtitle.equals(that.subtitle)) return false;
        if (subtitleColor != that.subtitleColor) return false;
        if (subtitleStyle != that.subtitleStyle) return false;
        return isSelected == that.isSelected;
    }

    public PaymentType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Folds in every field with multiplier 31, counting each boolean as 1 or 0. Because
        // selection is included, setSelected changes this value.
        int result = type.hashCode();
        result = 31 * result + icon;
        result = 31 * result + title.hashCode();
        result = 31 * result + subtitle.hashCode();
        result = 31 * result + subtitleColor;
        result = 31 * result + (subtitleStyle ? 1 : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PayItemMethod(type=" + this.type + ", icon=" + this.icon + ", title=" + this.title + ", subtitle=" + this.subtitle + ", subtitleColor=" + this.subtitleColor + ", subtitleStyle=" + this.subtitleStyle + ", isSelected=" + this.isSelected + ')';
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        // Both equals and the DiffUtil content check read this flag, so changing it alters both.
        isSelected = selected;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
            // EMPTY
        }
    }

    /**
     * Both callback methods read the fields directly and throw if either item is null.
     */
    public static final DiffUtil.ItemCallback<PayItemMethod> itemCallback = new DiffUtil.ItemCallback<PayItemMethod>() {
        @Override
        public boolean areContentsTheSame(PayItemMethod oldItem, PayItemMethod newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Checks every displayed field and the selection, but not the type, which
            // areItemsTheSame has already matched.
            return oldItem.icon == newItem.icon &&
                    oldItem.title.equals(newItem.title) &&
                    oldItem.subtitle.equals(newItem.subtitle) &&
                    oldItem.subtitleColor == newItem.subtitleColor &&
                    oldItem.subtitleStyle == newItem.subtitleStyle &&
                    oldItem.isSelected() == newItem.isSelected();
        }

        @Override
        public boolean areItemsTheSame(PayItemMethod oldItem, PayItemMethod newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity rests on the type alone, so two entries with the same type are one row even
            // if their titles differ.
            return oldItem.type == newItem.type;
        }
    };
}
