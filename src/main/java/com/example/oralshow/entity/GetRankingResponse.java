package com.example.oralshow.entity;

import java.util.List;

/** Reply of UnicomApi protocol 60001: the dubbings of one lesson. */
public class GetRankingResponse {
    public List<Ranking> data;
}
