// Stand-in for the maker's micro-course ImoocPayCourseEvent (not served by the registry): the course the user wants to pay for.
package com.iyuba.imooclib.event;

public class ImoocPayCourseEvent {
    public int courseId;
    public int productId;
    public String body;
    public double price;
}
