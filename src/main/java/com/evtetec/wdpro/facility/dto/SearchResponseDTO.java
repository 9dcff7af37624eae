/*
 * Holds a search response: an optional AI answer, optional query, session and response-type
 * strings, and a SearchResultsCollection whose hits getResults flattens into SearchItem objects.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.SearchAIAnswer;
import com.evtetec.wdpro.facility.model.SearchItem;
import com.evtetec.wdpro.facility.model.SearchResultsCollection;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

public class SearchResponseDTO {
  private Optional<SearchAIAnswer> aiAnswer;

  private Optional<String> queryId;

  private Optional<String> sessionId;

  private Optional<String> responseType;

  private SearchResultsCollection search;


  /**
   * Every Optional starts absent, so its getter never returns null unless something later assigns
   * null; search gets no default here.
   */
  public SearchResponseDTO(){
    aiAnswer = Optional.absent();
    queryId = Optional.absent();
    sessionId = Optional.absent();
    responseType = Optional.absent();
  }

  public Optional<SearchAIAnswer> getAiAnswer() {
    return aiAnswer;
  }

  public Optional<String> getQueryId() {
    return queryId;
  }

  public Optional<String> getResponseType() {
    return responseType;
  }

  /**
   * Builds a new list on each call, taking getDocument() from each hit in hit order; it requires
   * search to be non-null.
   */
  public List<SearchItem> getResults() {
    List<SearchItem> searchItems= new ArrayList<>();
    search.getHits().forEach(hit ->
            searchItems.add(hit.getDocument()));
    return searchItems;
  }

  public Optional<String> getSessionId() {
      return sessionId;
    }
}
