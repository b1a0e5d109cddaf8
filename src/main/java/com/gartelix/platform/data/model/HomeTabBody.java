/*
 * Describes one home-screen shortcut entry made of a HomeShortcutType, an int icon and a title,
 * exposed both as public fields and through getters. Lists of entries are diffed through
 * DIFF_CALLBACK, which treats the type as the entry's identity and the icon and title as its
 * contents.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import app.home.HomeShortcutType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabBody {

    public static final Companion Companion = new Companion(null);

    public static final DiffUtil.ItemCallback<HomeTabBody> DIFF_CALLBACK = new DiffCallback();

    public final int icon;

    public final String title;

    public final HomeShortcutType type;

    public HomeTabBody(HomeShortcutType type, int icon, String title) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public HomeTabBody(HomeShortcutType type, int icon, String title, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults type to HomeShortcutType.NEW_GAME, bit 2 icon to 0, bit 4 title to "";
        // the no-arg constructor passes 7 (binary 111) and so gets all three.
        this((mask & 1) != 0 ? HomeShortcutType.NEW_GAME : type, (mask & 2) != 0 ? 0 : icon, (mask & 4) != 0 ? "" : title);
    }

    public HomeTabBody() {
        this(null, 0, null, 7, null);
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final HomeShortcutType getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeTabBody)) {
            return false;
        }
        HomeTabBody homeTabBody = (HomeTabBody) other;
        return this.type == homeTabBody.type && this.icon == homeTabBody.icon && Intrinsics.areEqual(this.title, homeTabBody.title);
    }

    public int hashCode() {
        // The constructor rejects a null type or title, so neither hashCode call needs a guard.
        return (((this.type.hashCode() * 31) + this.icon) * 31) + this.title.hashCode();
    }

    public String toString() {
        return "HomeTabBody(type=" + this.type + ", icon=" + this.icon + ", title=" + this.title + ')';
    }

    private static final class DiffCallback extends DiffUtil.ItemCallback<HomeTabBody> {
        DiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(HomeTabBody oldItem, HomeTabBody newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the shortcut type alone, so DiffUtil cannot tell apart two entries of
            // the same type in one list.
            return oldItem.getType() == newItem.getType();
        }

        @Override
        public boolean areContentsTheSame(HomeTabBody oldItem, HomeTabBody newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Type is left out because areItemsTheSame has already matched it.
            return oldItem.getIcon() == newItem.getIcon() && Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
