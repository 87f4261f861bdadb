package com.smarttop.library.bean;

/** Stand-in for the smarttop address picker's City bean (the library is not served): the picked name. */
public class City {
    public String name;

    public City(String name) {
        this.name = name;
    }
}
