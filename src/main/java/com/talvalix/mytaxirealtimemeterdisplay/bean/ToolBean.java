/*
 * Holds a tool-list response in two nested levels: each Data has a type string and a list of
 * Tools, and each Tools pairs a name with a url. Fields are package-private with plain getters and
 * setters and no checks. Any of them, including both lists, is null until set.
 */
package com.talvalix.mytaxirealtimemeterdisplay.bean;

import com.calbevik.common.model.PublicData;

import java.util.List;

/**
 * The tools server's answer: groups of tools, each group under its type.
 */
public class ToolBean extends PublicData {
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One group. Its tools list is returned as stored, without a copy.
     */
    public static class Data {
        String type;
        List<Tools> tools;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Tools> getTools() {
            return tools;
        }

        public void setTools(List<Tools> tools) {
            this.tools = tools;
        }

        public static class Tools {
            String name;
            String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
