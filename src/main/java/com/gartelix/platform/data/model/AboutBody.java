/*
 * Holds an about text together with a list of titled entries, as a value type whose equality, hash
 * and string form cover both fields. Each entry is a Data item filled from JSON through the
 * serialized names on its fields. A shared DiffUtil callback compares entries so that a list
 * adapter can tell a moved entry (same id) from an edited one (changed title). The no-argument
 * constructors pass an all-defaults bit mask to the mask constructors, so an instance built
 * without arguments holds an empty string and an empty list instead of nulls.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class AboutBody {
    public final String about;
    public final List<Data> aboutList;

    /**
     * Both arguments must be non-null: checkNotNullParameter throws before any field is assigned,
     * so an instance built here never holds null.
     */
    public AboutBody(String about, List<Data> aboutList) {
        Intrinsics.checkNotNullParameter(about, "about");
        Intrinsics.checkNotNullParameter(aboutList, "aboutList");
        this.about = about;
        this.aboutList = aboutList;
    }

    public AboutBody() {
        // Mask 3 sets both low bits, so the mask constructor substitutes an empty string for about
        // and an empty list for aboutList, and ignores the null arguments.
        this(null, null, 3, null);
    }

    public final List<Data> getAboutList() {
        return this.aboutList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AboutBody)) {
            return false;
        }
        AboutBody aboutBody = (AboutBody) o;
        if (!Intrinsics.areEqual(this.about, aboutBody.about)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aboutList, aboutBody.aboutList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines about.hashCode() * 31 + aboutList.hashCode() over the same two fields that
        // equals compares, so equal bodies always hash alike.
        return (this.about.hashCode() * 31) + this.aboutList.hashCode();
    }

    @Override
    public String toString() {
        return "AboutBody(about=" + this.about + ", aboutList=" + this.aboutList + ")";
    }

    public static final class Data {
        public static final Companion Companion = new Companion(null);
        /**
         * areItemsTheSame matches rows by id, and only for matched rows does areContentsTheSame
         * decide on a redraw, which it bases on the title alone.
         */
        public static final DiffUtil.ItemCallback<Data> diffCallback = new DiffUtil.ItemCallback<Data>() {
            @Override
            public boolean areContentsTheSame(AboutBody.Data data, AboutBody.Data data2) {
                Intrinsics.checkNotNullParameter(data, "oldItem");
                Intrinsics.checkNotNullParameter(data2, "newItem");
                return Intrinsics.areEqual(data.getAppDisplayTitle(), data2.getAppDisplayTitle());
            }

            @Override
            public boolean areItemsTheSame(AboutBody.Data data, AboutBody.Data data2) {
                Intrinsics.checkNotNullParameter(data, "oldItem");
                Intrinsics.checkNotNullParameter(data2, "newItem");
                return data.getId() == data2.getId();
            }
        };
        @SerializedName("app_display_title")
        private final String appDisplayTitle;
        @SerializedName("id")
        private final int id;

        public Data(int id, String appDisplayTitle) {
            Intrinsics.checkNotNullParameter(appDisplayTitle, "appDisplayTitle");
            this.id = id;
            this.appDisplayTitle = appDisplayTitle;
        }

        public Data() {
            // Mask 3 gives id 0 and an empty title.
            this(0, null, 3, null);
        }

        public final String getAppDisplayTitle() {
            return this.appDisplayTitle;
        }

        public final int getId() {
            return this.id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            Data data = (Data) o;
            if (this.id != data.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.appDisplayTitle, data.appDisplayTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: id 2 with title "A" (string hash 65) gives 2 * 31 + 65 = 127.
            return (this.id * 31) + this.appDisplayTitle.hashCode();
        }

        @Override
        public String toString() {
            return "Data(id=" + this.id + ", appDisplayTitle=" + this.appDisplayTitle + ")";
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Bit 1 of mask replaces id with 0 and bit 2 replaces appDisplayTitle with an empty
         * string; each passed value is used only where its bit is clear.
         */
        public Data(int id, String appDisplayTitle, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : appDisplayTitle);
        }
    }

    /**
     * Same scheme as Data's mask constructor: bit 1 defaults about to an empty string and bit 2
     * defaults aboutList to an empty list.
     */
    public AboutBody(String about, List aboutList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : about, ((mask & 2) != 0 ? CollectionsKt.emptyList() : aboutList));
    }
}
